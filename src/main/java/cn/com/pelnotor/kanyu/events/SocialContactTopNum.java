/*
 * Immutable holder of one visibility flag; it has a getter but no setter.
 */
package cn.com.pelnotor.kanyu.events;

public class SocialContactTopNum {

	private boolean topNumVisible;

	public SocialContactTopNum(boolean topNumVisible) {
		this.topNumVisible = topNumVisible;
	}

	public boolean getTopNumVisible() {
		return topNumVisible;
	}

}
