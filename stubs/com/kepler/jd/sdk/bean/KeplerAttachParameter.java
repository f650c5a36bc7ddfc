// Stand-in for JD Kepler's extra page parameters (com.kepler.jd.sdk.bean.KeplerAttachParameter).
package com.kepler.jd.sdk.bean;

public class KeplerAttachParameter {
}
