/* Small working replacement for the Realtime Database (its server cannot be had here): an in-memory tree with listeners. */
package com.google.firebase.database;

public interface ValueEventListener {
    void onDataChange(DataSnapshot dataSnapshot);

    void onCancelled(DatabaseError databaseError);
}
