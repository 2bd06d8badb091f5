// Stand-in for the Salesforce Marketing Cloud SDK's inbox message; called members only.
package com.salesforce.marketingcloud.messages.inbox;

import java.util.Date;

/**
 * One message of the Marketing Cloud inbox.
 */
public class InboxMessage {

    private final String id;
    private final String subject;
    private final String title;
    private final String alert;
    private final String url;
    private final Date sendDateUtc;
    private final Date endDateUtc;

    public InboxMessage(String id, String subject, String title, String alert, String url, Date sendDateUtc,
            Date endDateUtc) {
        this.id = id;
        this.subject = subject;
        this.title = title;
        this.alert = alert;
        this.url = url;
        this.sendDateUtc = sendDateUtc;
        this.endDateUtc = endDateUtc;
    }

    public String id() {
        return id;
    }

    public String subject() {
        return subject;
    }

    public String title() {
        return title;
    }

    public String alert() {
        return alert;
    }

    public String url() {
        return url;
    }

    public Date sendDateUtc() {
        return sendDateUtc;
    }

    public Date endDateUtc() {
        return endDateUtc;
    }
}
