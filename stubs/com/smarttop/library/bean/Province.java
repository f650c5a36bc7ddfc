// Stand-in for the address selector's region level (com.smarttop.library.bean.Province).
package com.smarttop.library.bean;

public class Province {

    public int id;
    public String name;

    public Province(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
