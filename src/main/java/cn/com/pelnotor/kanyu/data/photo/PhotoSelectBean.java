/*
 * Mutable holder for photo picker state: paths offered for preview, paths already picked, an upper
 * count and a current index. The lists are stored and returned as the same objects, so callers
 * share them. Nothing here checks that the selection stays within maxCount or that currentIndex is
 * in range.
 */
package cn.com.pelnotor.kanyu.data.photo;

import java.util.ArrayList;

public class PhotoSelectBean {

    private ArrayList<String> previewPaths;
    private ArrayList<String> selectedPaths;

    private int maxCount;
    private int currentIndex;

    public ArrayList<String> getSelectedPaths() {
        return selectedPaths;
    }

    public int getMaxCount() {
        return maxCount;
    }

    public ArrayList<String> getPreviewPaths() {
        return previewPaths;
    }

    public int getCurrentIndex() {
        return currentIndex;
    }


    public void setSelectedPaths(ArrayList<String> selectedPaths) {
        this.selectedPaths = selectedPaths;
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    public void setPreviewPaths(ArrayList<String> previewPaths) {
        this.previewPaths = previewPaths;
    }

    public void setCurrentIndex(int currentIndex) {
        this.currentIndex = currentIndex;
    }
}
