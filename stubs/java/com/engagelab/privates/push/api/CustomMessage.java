// Stand-in for the push service's CustomMessage: a custom (pass-through) message. The stand-in never sends one; receivers only log it.
package com.engagelab.privates.push.api;

public class CustomMessage {

    @Override
    public String toString() {
        return "CustomMessage{}";
    }
}
