package com.zenvevia.amp.lib.sn;

/**
 * The profile post screen of ProfilePostActivity.
 */
public class ProfilePostFragment extends AbstractProfileFragment {
}
