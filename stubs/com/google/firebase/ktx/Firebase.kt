// Stand-in for Firebase KTX: the Firebase entry object the ktx extension properties hang on; no Firebase server is reached.
package com.google.firebase.ktx

object Firebase
