// Stand-in for Ogury (com.ogury.ad.OguryBidTokenListener): a plain class with only the members this project's code calls.
package com.ogury.ad;

public interface OguryBidTokenListener {
}
