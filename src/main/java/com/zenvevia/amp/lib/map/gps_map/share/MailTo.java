package com.zenvevia.amp.lib.map.gps_map.share;

/**
 * A parsed mailto: link (recipients, subject, cc, body), read by the platform's
 * {@link android.net.MailTo}.
 */
public class MailTo {

	private final android.net.MailTo mailTo;

	private MailTo(android.net.MailTo mailTo) {
		this.mailTo = mailTo;
	}

	public static boolean isMailTo(String url) {
		return android.net.MailTo.isMailTo(url);
	}

	/** @throws android.net.ParseException when the url is not a mailto: link */
	public static MailTo parse(String url) {
		return new MailTo(android.net.MailTo.parse(url));
	}

	public String getTo() {
		return mailTo.getTo();
	}

	public String getCc() {
		return mailTo.getCc();
	}

	public String getSubject() {
		return mailTo.getSubject();
	}

	public String getBody() {
		return mailTo.getBody();
	}
}
