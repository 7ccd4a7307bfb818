// Stand-in for Firebase Messaging's subscribe step: subscribes the messaging instance to one topic.
package topics;

import com.google.firebase.messaging.FirebaseMessaging;

import tasks.SuccessContinuation;
import tasks.TaskImpl;

public final class SubscribeContinuation implements SuccessContinuation {
    public final String topic;

    public SubscribeContinuation(String topic) {
        this.topic = topic;
    }

    @Override
    public TaskImpl then(Object messaging) {
        return ((FirebaseMessaging) messaging).subscribe(topic);
    }
}
