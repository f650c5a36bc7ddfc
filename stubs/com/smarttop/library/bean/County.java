// Stand-in for the address selector's region level (com.smarttop.library.bean.County).
package com.smarttop.library.bean;

public class County {

    public int id;
    public String name;

    public County(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
