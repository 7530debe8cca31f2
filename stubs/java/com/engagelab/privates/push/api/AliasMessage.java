// Stand-in for the push service's AliasMessage: the answer to setAlias (sequence, alias, result code 0 = success).
package com.engagelab.privates.push.api;

import android.os.Bundle;

public class AliasMessage {

    private final int sequence;
    private final String alias;
    private final int code;

    public AliasMessage(int sequence, String alias, int code) {
        this.sequence = sequence;
        this.alias = alias != null ? alias : "";
        this.code = code;
    }

    public Bundle toBundle() {
        Bundle b = new Bundle();
        b.putInt("mt_sequence", sequence);
        b.putString("mt_alias", alias);
        b.putInt("mt_code", code);
        return b;
    }

    public static AliasMessage fromBundle(Bundle b) {
        if (b == null) {
            return new AliasMessage(0, "", -1);
        }
        return new AliasMessage(b.getInt("mt_sequence"), b.getString("mt_alias"), b.getInt("mt_code"));
    }

    @Override
    public String toString() {
        return "AliasMessage{sequence=" + sequence + ", alias='" + alias + "', code=" + code + "}";
    }
}
