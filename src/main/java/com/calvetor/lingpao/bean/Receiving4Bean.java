/*
 * Serializable record of public String fields for a party's names, including short forms, address,
 * contact, postcode, phone and identifiers, with no methods.
 */
package com.calvetor.lingpao.bean;

import java.io.Serializable;

public class Receiving4Bean implements Serializable {

    public String NAME_E;
    public String NAME_E_S;
    public String NAME_C;
    public String NAME_C_S;
    public String ADDR_E1;
    public String ADDR_C1;
    public String CONTACT;
    public String POSTCODE;
    public String Id;
    public String Name;
    public String No;
    public String TEL_NO;
}
