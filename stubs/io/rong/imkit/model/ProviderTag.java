// Stand-in for RongCloud IM SDK 2.x (io.rong.imkit.model.ProviderTag): ties a message item provider to
// its message type and says how the conversation screen lays its items out.
package io.rong.imkit.model;

import io.rong.imlib.model.MessageContent;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface ProviderTag {
    Class<? extends MessageContent> messageContent();

    boolean showPortrait() default true;

    boolean centerInHorizontal() default false;

    /** The conversation list prefixes the summary with the sender's name (group conversations). */
    boolean showSummaryWithName() default true;

    /** One's own messages show whether they were read, in the read-receipt conversation types. */
    boolean showReadState() default false;

    boolean showProgress() default true;
}
