// Stand-in for the Realm database's Realm (the served library needs Android's native library,
// which cannot load here; see README). A small in-memory replacement, one store per process,
// with only this surface:
//   Realm.getDefaultInstance()                        the store
//   realm.where(Cls.class).findAll()                  every stored object of that class, as RealmResults (a List)
//   realm.beginTransaction(); realm.copyToRealm(obj); realm.commitTransaction();   store an object
//   realm.deleteAll()                                 (inside a transaction) empties the store, e.g. in a test's @Before
//   realm.isInTransaction(); realm.cancelTransaction()  undo the writes since beginTransaction
//   realm.close()                                     ends the caller's use; the shared store keeps its objects
// Model classes extend RealmObject.
package io.realm;

import java.util.ArrayList;
import java.util.List;

public class Realm {

    private static final Realm INSTANCE = new Realm();

    private final List<RealmObject> objects = new ArrayList<>();
    private List<RealmObject> beforeTransaction;

    public static Realm getDefaultInstance() {
        return INSTANCE;
    }

    public synchronized void beginTransaction() {
        beforeTransaction = new ArrayList<>(objects);
    }

    public synchronized void commitTransaction() {
        beforeTransaction = null;
    }

    public synchronized boolean isInTransaction() {
        return beforeTransaction != null;
    }

    public synchronized void cancelTransaction() {
        objects.clear();
        objects.addAll(beforeTransaction);
        beforeTransaction = null;
    }

    public void close() {
    }

    public synchronized <E extends RealmObject> E copyToRealm(E object) {
        objects.add(object);
        return object;
    }

    public synchronized void deleteAll() {
        objects.clear();
    }

    public <E extends RealmObject> RealmQuery<E> where(Class<E> clazz) {
        return new RealmQuery<>(this, clazz);
    }

    synchronized <E extends RealmObject> RealmResults<E> all(Class<E> clazz) {
        RealmResults<E> results = new RealmResults<>();
        for (RealmObject object : objects) {
            if (clazz.isInstance(object)) {
                results.add(clazz.cast(object));
            }
        }
        return results;
    }
}
