// Stand-in for the checkout SDK's Card (payment card shown in the checkout view); called members only.
package com.rallelio.sdk.checkout;

/**
 * A card that the checkout view can show as the active card.
 */
public class Card {
}
