// Stand-in for AMap's input suggestions (com.amap.api.services.help.Inputtips): the app only
// implements its callback and never asks for suggestions.
package com.amap.api.services.help;

import java.util.List;

public class Inputtips {

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tips, int code);
    }
}
