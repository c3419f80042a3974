/* Small working replacement for the Realtime Database (its server cannot be had here): an in-memory tree with listeners. */
package com.google.firebase.database;

/** The one database of the process. */
public class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();
    private final DatabaseReference root = new DatabaseReference();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    public DatabaseReference getReference() {
        return root;
    }
}
