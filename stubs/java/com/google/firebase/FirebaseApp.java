// Stand-in for Firebase's FirebaseApp (the Firebase client is served by no registry here). The
// database stand-in beside it needs no set-up, so initialising only hands back an app object.
package com.google.firebase;

import android.content.Context;

public class FirebaseApp {

    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
