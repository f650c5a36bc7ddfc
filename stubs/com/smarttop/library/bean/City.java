// Stand-in for the address selector's region level (com.smarttop.library.bean.City).
package com.smarttop.library.bean;

public class City {

    public int id;
    public String name;

    public City(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
