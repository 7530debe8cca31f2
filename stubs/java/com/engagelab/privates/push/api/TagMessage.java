// Stand-in for the push service's TagMessage: the answer to a tag operation. The stand-in never sends one; receivers only log it.
package com.engagelab.privates.push.api;

public class TagMessage {

    @Override
    public String toString() {
        return "TagMessage{}";
    }
}
