/*
 * Carries the two option lists read for company registration, both typed as CompanyRegAreaTo
 * lists. CompanyEditInitTo inherits them, so changes here reach the edit screen data too.
 */
package com.syravio.module.job;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

/**
 * 企业注册初始化数据实体
 */
@JsonIgnoreProperties(ignoreUnknown = true)
public class CompanyRegInitTo implements Serializable {
    private List<CompanyRegAreaTo> area;

    /**
     * industry reuses CompanyRegAreaTo and stays null when the key is absent.
     */
    private List<CompanyRegAreaTo> industry;

    public CompanyRegInitTo() {
    }

    public List<CompanyRegAreaTo> getArea() {
        return area;
    }

    public List<CompanyRegAreaTo> getIndustry() {
        return industry;
    }

    public void setArea(List<CompanyRegAreaTo> area) {
        this.area = area;
    }

    public void setIndustry(List<CompanyRegAreaTo> industry) {
        this.industry = industry;
    }
}
