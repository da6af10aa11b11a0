/*
 * One request body serves both MeRequest.specialtyInsert and specialtyDelete. The int constructor
 * sets only id and the String constructor sets only specialtySkill, leaving the other field at 0
 * or null.
 */
package com.belderen.privateboard.me.model;

public class EditSpecialtyModel {

    /**
     * id : 5
     * specialtySkill : PPT设计制作
     */


    private int id;
    private String specialtySkill;

    public EditSpecialtyModel(int id) {
        //删除请求实体
        this.id = id;
    }

    public EditSpecialtyModel(String specialtySkill) {
        //创建请求实体
        this.specialtySkill = specialtySkill;
    }
}
