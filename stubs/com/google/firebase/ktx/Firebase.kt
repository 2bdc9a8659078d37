// Stand-in for firebase-common's `Firebase` entry object (the receiver of the ktx accessors below);
// the Firebase project settings and Google's servers that the real SDKs need can't be had here.
package com.google.firebase.ktx

object Firebase
