/*
 * Holds one person's job and name as two strings, both null until their setters run.
 */
package com.belderen.privateboard.roadshow.model;

public class EmployeesItemsBean  {

    private String Job;
    private String Name;

    public String getJob() {
        return Job;
    }

    public void setJob(String Job) {
        this.Job = Job;
    }

    public String getName() {
        return Name;
    }

    public void setName(String Name) {
        this.Name = Name;
    }
}
