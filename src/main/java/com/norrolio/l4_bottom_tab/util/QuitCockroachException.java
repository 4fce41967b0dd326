/*
 * An unchecked exception carrying only a message.
 */
package com.norrolio.l4_bottom_tab.util;

class QuitCockroachException extends RuntimeException {
    public QuitCockroachException(String msg) {
        super(msg);
    }
}
