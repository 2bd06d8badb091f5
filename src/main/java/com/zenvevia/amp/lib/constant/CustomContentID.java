/*
 * Known custom content identifiers, compared as plain lowercase strings.
 */
package com.zenvevia.amp.lib.constant;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface CustomContentID
{
	public final String AXS = "axs";
	public final String PULSE = "pulse";
}
