// Stand-in for RongCloud IM SDK 2.x (io.rong.imlib.MessageTag): names a message type on the wire and
// says whether it is stored and counted as unread.
package io.rong.imlib;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface MessageTag {
    /** Neither stored nor counted. */
    int NONE = 0;
    /** Stored in the conversation. */
    int ISPERSISTED = 1;
    /** Stored and counted as unread. */
    int ISCOUNTED = 3;
    /** A status message (typing, live-room events): handed to listeners, never stored. */
    int STATUS = 16;

    String value();

    int flag() default ISCOUNTED;
}
