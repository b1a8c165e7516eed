// Stand-in for the Realm database's RealmQuery (see Realm.java for the whole surface).
package io.realm;

public class RealmQuery<E extends RealmObject> {

    private final Realm realm;
    private final Class<E> clazz;

    RealmQuery(Realm realm, Class<E> clazz) {
        this.realm = realm;
        this.clazz = clazz;
    }

    public RealmResults<E> findAll() {
        return realm.all(clazz);
    }
}
