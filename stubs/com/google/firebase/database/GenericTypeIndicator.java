// Stand-in for the Firebase Realtime Database client, which is not served here: names the type that
// DataSnapshot.getValue hands back.
package com.google.firebase.database;

public abstract class GenericTypeIndicator<T> {
}
