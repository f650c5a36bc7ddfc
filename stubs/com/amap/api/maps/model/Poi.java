// Stand-in for AMap's tapped map place (com.amap.api.maps.model.Poi). The stand-in map draws no
// places, so none is ever tapped.
package com.amap.api.maps.model;

public class Poi {
}
