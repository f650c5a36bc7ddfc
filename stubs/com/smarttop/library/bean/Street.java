// Stand-in for the address selector's region level (com.smarttop.library.bean.Street).
package com.smarttop.library.bean;

public class Street {

    public int id;
    public String name;

    public Street(int id, String name) {
        this.id = id;
        this.name = name;
    }
}
