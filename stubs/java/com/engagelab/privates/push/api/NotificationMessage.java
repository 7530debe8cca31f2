// Stand-in for the push service's NotificationMessage: one notification (id, title, content, extras, intent uri).
package com.engagelab.privates.push.api;

import android.os.Bundle;

public class NotificationMessage {

    private static final String KEY_ID = "mt_message_id";
    private static final String KEY_TITLE = "mt_title";
    private static final String KEY_CONTENT = "mt_content";
    private static final String KEY_EXTRAS = "mt_extras";
    private static final String KEY_INTENT_URI = "mt_intent_uri";

    private final String messageId;
    private final String title;
    private final String content;
    private final Bundle extras;
    private final String intentUri;

    /** extras: the custom key/values sent with the push (e.g. messageType, content, stationId); null means none. */
    public NotificationMessage(String messageId, String title, String content, Bundle extras, String intentUri) {
        this.messageId = messageId != null ? messageId : "";
        this.title = title != null ? title : "";
        this.content = content != null ? content : "";
        this.extras = extras != null ? extras : new Bundle();
        this.intentUri = intentUri != null ? intentUri : "";
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    /** Never null: an empty Bundle when the push carried no extras. */
    public Bundle getExtras() {
        return extras;
    }

    /** Never null: "" when the push carried no intent uri. */
    public String getIntentUri() {
        return intentUri;
    }

    /** Packs the message into a Bundle, to travel in an Intent. */
    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putString(KEY_ID, messageId);
        b.putString(KEY_TITLE, title);
        b.putString(KEY_CONTENT, content);
        b.putBundle(KEY_EXTRAS, extras);
        b.putString(KEY_INTENT_URI, intentUri);
        return b;
    }

    public static NotificationMessage fromBundle(Bundle b) {
        if (b == null) {
            return new NotificationMessage(null, null, null, null, null);
        }
        return new NotificationMessage(b.getString(KEY_ID), b.getString(KEY_TITLE), b.getString(KEY_CONTENT),
                b.getBundle(KEY_EXTRAS), b.getString(KEY_INTENT_URI));
    }

    @Override
    public String toString() {
        return "NotificationMessage{messageId='" + messageId + "', title='" + title + "', content='" + content
                + "', extras=" + extras + ", intentUri='" + intentUri + "'}";
    }
}
