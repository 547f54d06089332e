package com.syravio.module.user;

import com.syravio.module.post.WoResumeScoreTo;

import java.io.Serializable;
import java.util.List;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

@JsonIgnoreProperties(ignoreUnknown = true)
public class WoInfoTo implements Serializable {

    private WoComInfoTo cominfo;
    private WoPerInfoTo perinfo;
    private SeniorTalentTo gjrc_info;
    private WoKefuInfoTo kefuinfo;
    private List<WoSourceTo> source;
    private WoResumeScoreTo scoreinfo;

    public WoComInfoTo getCominfo() {
        return cominfo;
    }

    public void setCominfo(WoComInfoTo cominfo) {
        this.cominfo = cominfo;
    }

    public WoPerInfoTo getPerinfo() {
        return perinfo;
    }

    public void setPerinfo(WoPerInfoTo perinfo) {
        this.perinfo = perinfo;
    }

    public SeniorTalentTo getGjrc_info() {
        return gjrc_info;
    }

    public void setGjrc_info(SeniorTalentTo gjrc_info) {
        this.gjrc_info = gjrc_info;
    }

    public WoKefuInfoTo getKefuinfo() {
        return kefuinfo;
    }

    public void setKefuinfo(WoKefuInfoTo kefuinfo) {
        this.kefuinfo = kefuinfo;
    }

    public List<WoSourceTo> getSource() {
        return source;
    }

    public void setSource(List<WoSourceTo> source) {
        this.source = source;
    }

    public WoResumeScoreTo getScoreinfo() {
        return scoreinfo;
    }

    public void setScoreinfo(WoResumeScoreTo scoreinfo) {
        this.scoreinfo = scoreinfo;
    }

}
