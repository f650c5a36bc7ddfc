/*
 * Lifecycle of a preference store: load reads, save stages, apply writes, clear wipes.
 */
package cn.com.pelnotor.kanyu.data.preference;

interface Store {

    void apply();

    void save();

    void load();

    void clear();
}
