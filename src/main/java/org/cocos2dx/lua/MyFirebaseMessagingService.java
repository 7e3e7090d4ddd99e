/*
 * Hooks the app into Firebase Cloud Messaging for incoming messages and new registration tokens by
 * subclassing FirebaseMessagingService.
 */
package org.cocos2dx.lua;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {

    }


    @Override
    public void onNewToken(String s) {
    }
}
