// Stand-in for the Realm database's RealmResults (see Realm.java for the whole surface): the
// objects a query found, as a List.
package io.realm;

import java.util.ArrayList;

public class RealmResults<E extends RealmObject> extends ArrayList<E> {

    RealmResults() {
    }
}
