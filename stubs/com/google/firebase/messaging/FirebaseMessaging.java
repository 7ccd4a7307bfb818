// Stand-in for Firebase Messaging: keeps the topics this app is subscribed to.
package com.google.firebase.messaging;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.google.firebase.FirebaseApp;

import tasks.TaskImpl;

public final class FirebaseMessaging {
    private static FirebaseMessaging instance;
    public final Set<String> topics = Collections.synchronizedSet(new LinkedHashSet<>());
    /** The topic subscriber task; its result is this instance. */
    public final TaskImpl topicsSubscriberTask = new TaskImpl();

    private FirebaseMessaging(FirebaseApp app) {
        topicsSubscriberTask.setResult(this);
    }

    public static synchronized FirebaseMessaging getInstance(FirebaseApp app) {
        if (instance == null) instance = new FirebaseMessaging(app);
        return instance;
    }

    public TaskImpl subscribe(String topic) {
        topics.add(topic);
        TaskImpl task = new TaskImpl();
        // Completes at once, while Firebase's task waits on the server.
        task.setResult(null);
        return task;
    }
}
