// Stand-in for the Realm database's RealmObject (see Realm.java for the whole surface): the base
// class of stored model classes.
package io.realm;

public abstract class RealmObject {
}
