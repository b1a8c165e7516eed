// Stand-in for the Firebase Realtime Database's DatabaseError (library not served here; see
// README): a type only; the stand-in never reports one.
package com.google.firebase.database;

public class DatabaseError {
}
