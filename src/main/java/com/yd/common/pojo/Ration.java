package com.yd.common.pojo;

import java.util.List;

/**
 * One ad network of a mediation list: typeKey names the network (and picks its adapter class
 * from AdViewAdRegistry), adplaces are its ad places.
 */
public class Ration {
    public String typeKey;
    public List<AdPlace> adplaces;
}
