/*
 * Abstract holder whose static canHandle returns false for every message template, including null.
 */
package unnamed;

import com.leanplum.messagetemplates.MessageTemplate;

public abstract class MessageTemplateFilter {
    public static boolean canHandle(MessageTemplate messageTemplate){
        return false;
    }
}
