/*
 * Spreads out map points that lie within 10 meters of each other, as measured by AMap's line
 * distance, by nudging their coordinates by a few hundred-thousandths of a degree inside
 * caller-given latitude and longitude bounds. Both public methods run the same algorithm. One
 * works on the POI held by each Question and the other on ClassifyLogPoi objects directly. Both
 * change the list's objects in place and return nothing. Each runs at most 10 passes over every
 * pair of points and stops early after a pass that moved nothing.
 */
package cn.com.pelnotor.kanyu.utils;

import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.LatLng;

import java.util.List;

import zenvavik.bean.ClassifyLogPoi;
import zenvavik.bean.Question;

public class MapUtils {

    /**
     * Only the later point of a close pair (index y) moves, and point x stays put. With points 0,
     * 1 and 2 stacked together, a pass moves 1 and 2 away from 0, then moves 2 again if it is
     * still near 1. An empty or one-element list finishes the first pass with no change and stops
     * there.
     */
    public static void jitterClosePoiQuestions(List<Question> questionList, double maxLatitude, double minLatitude, double maxLongitude, double minLongitude){
        int localCount = questionList.size();
        int count = 0;   //外层循环次数
        // Moving one point can bring it close to another, so later passes check every pair again,
        // up to 10 passes in all.
        while (count < 10) {
            // Stays true only if no pair in this pass was closer than 10 meters, which is the
            // early-exit signal checked after the pass.
            boolean swich = true; // "开关"默认打开
            int x =  0;
            while (x < localCount) {

                Question questionA = questionList.get(x);
                // The ++x advances the outer while and also starts y one past the current point.
                // Each unordered pair is therefore visited once per pass, and the last index only
                // ever appears as y.
                for (int y =  ++x; y < localCount; y++) {
                    double random = Math.random();//生成随机数
                    Question questionB = questionList.get(y);
                    // Coordinates are read from the POI each time, so a point moved earlier in
                    // this pass is compared at its new position.
                    LatLng poiALatLng = new LatLng(questionA.getPoi().getLat(), questionA.getPoi().getLng());
                    LatLng poiBLatLng = new LatLng(questionB.getPoi().getLat(), questionB.getPoi().getLng());
                    float distance = AMapUtils.calculateLineDistance(poiALatLng, poiBLatLng);
                    if (distance < 10) {// 两点间距离小于10，则需移动。
                        // Longitude step: near the max bound the point moves down by exactly
                        // 0.00005, near the min bound it moves up by 0.00005, and otherwise it
                        // moves in a random direction.
                        if (questionB.getPoi().getLng() + 0.00005 > maxLongitude) {         // 1)不能超边界,    2)不能压在其它点上
                            questionList.get(y).getPoi().setLng(questionB.getPoi().getLng() - 0.00005);
                        } else if (questionB.getPoi().getLng() - 0.00005 < minLongitude) {
                            questionList.get(y).getPoi().setLng(questionB.getPoi().getLng() + 0.00005);
                        } else {
                            // The random value sets both direction and size. Above 0.5 the step is
                            // +0.00005 plus random*0.00005, between +0.000075 and +0.0001, so 0.8
                            // gives +0.00009. At or below 0.5 it is -0.00005 minus random*0.00005,
                            // between -0.00005 and -0.000075, so 0.2 gives -0.00006.
                            if (random > 0.5) {
                                questionList.get(y).getPoi().setLng(questionB.getPoi().getLng() + 0.00005 + random * 0.00005);
                            } else {
                                questionList.get(y).getPoi().setLng(questionB.getPoi().getLng() - 0.00005 - random * 0.00005);
                            }
                        }
                        /** 移动纬度 */
                        double random2 = Math.random();//生成随机数
                        // Latitude is stepped the same way with its own random draw, so the two
                        // axes move independently and a moved point usually shifts diagonally.
                        if (questionB.getPoi().getLat() + 0.00005 > maxLatitude) {
                            questionList.get(y).getPoi().setLat(questionB.getPoi().getLat() - 0.00005);
                        } else if (questionB.getPoi().getLat() - 0.00005 < minLatitude) {
                            questionList.get(y).getPoi().setLat(questionB.getPoi().getLat() + 0.00005);
                        } else {
                            if (random2 > 0.5) {
                                questionList.get(y).getPoi().setLat(questionB.getPoi().getLat() + 0.00005 + random2 * 0.00005);
                            } else {
                                questionList.get(y).getPoi().setLat(questionB.getPoi().getLat() - 0.00005 - random2 * 0.00005);
                            }
                        }
                        System.out.println("移动节点" + questionList.get(y).getPoi().getLng() + "," + questionList.get(y).getPoi().getLat()+":"+questionList.get(y).getId());
                        swich = false; //"开关"关闭;只有在这里会关闭
                    }

                }
            }
            // Reached with swich still true only after a pass with no close pair, which ends the
            // loop. Otherwise another pass starts, until count reaches 10.
            if (swich) {
                System.out.println("循环次数为" + count);

                if (swich) {
                    System.out.println("中止执行");
                    break;
                }
            }
            count++;

        }
    }
    /**
     * Uses the same pairwise passes, bounds and step sizes as jitterClosePoiQuestions, applied to
     * each ClassifyLogPoi's own coordinates instead of a Question's POI.
     */
    public static void jitterClosePois( List<ClassifyLogPoi> pois,double maxLatitude,double minLatitude,double maxLongitude,double minLongitude){

        int localCount = pois.size();
        int count=0;   //外层循环次数
        while (count<10) {
            boolean swich = true; // "开关"默认打开
            int x =  0;
            while (x < localCount) {
                ClassifyLogPoi poiA =pois.get(x);
                for (int y =  ++x; y < localCount; y++) {
                    double random = Math.random();//生成随机数

                    ClassifyLogPoi poiB = pois.get(y);

                    LatLng poiALatLng=new LatLng(poiA.getLat(),poiA.getLng());
                    LatLng poiBLatLng=new LatLng(poiB.getLat(),poiB.getLng());
                    float distance = AMapUtils.calculateLineDistance(poiALatLng, poiBLatLng);
                    // AMapUtils.calculateLineDistance measures in meters, and the test is strict,
                    // so a pair exactly 10 meters apart is left alone.
                    if (distance < 10) {// 两点间距离小于10，则需移动。
                        if (poiB.getLng() + 0.00005 > maxLongitude) {         // 1)不能超边界,    2)不能压在其它点上
                            pois.get(y).setLng(poiB.getLng() - 0.00005);
                        } else if (poiB.getLng() - 0.00005 < minLongitude) {
                            pois.get(y).setLng(poiB.getLng() + 0.00005);
                        } else {
                            if (random > 0.5) {
                                pois.get(y).setLng(poiB.getLng() + 0.00005 + random * 0.00005);
                            } else {
                                pois.get(y).setLng(poiB.getLng() - 0.00005 - random * 0.00005);
                            }
                        }
                        /** 移动纬度 */
                        double random2 = Math.random();//生成随机数
                        if (poiB.getLat() + 0.00005 > maxLatitude) {
                            pois.get(y).setLat(poiB.getLat() - 0.00005);
                        } else if (poiB.getLat() - 0.00005 < minLatitude) {
                            pois.get(y).setLat(poiB.getLat() + 0.00005);
                        } else {
                            if (random2 > 0.5) {
                                pois.get(y).setLat(poiB.getLat() + 0.00005 + random2 * 0.00005);
                            } else {
                                pois.get(y).setLat(poiB.getLat() - 0.00005 - random2 * 0.00005);
                            }
                        }
                        System.out.println("移动节点" + pois.get(y).getLng() + "," + pois.get(y).getLat()+":"+pois.get(y).getId());
                        swich = false; //"开关"关闭;只有在这里会关闭
                    }

                }
            }
            if(swich){
                System.out.println("循环次数为"+count);

                if(swich){
                    System.out.println("中止执行");
                    break;
                }
            }
            count++;

        }
    }

}
