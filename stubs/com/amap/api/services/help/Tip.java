// Stand-in for AMap's input suggestion (com.amap.api.services.help.Tip). The app never asks for
// suggestions, so none is made.
package com.amap.api.services.help;

public class Tip {
}
