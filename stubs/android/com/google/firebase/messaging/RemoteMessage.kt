// Stand-in for Firebase Cloud Messaging's RemoteMessage, which no registry here serves:
// only the data payload and the sender that the app reads.
package com.google.firebase.messaging

class RemoteMessage(val data: Map<String, String>, val from: String?)
