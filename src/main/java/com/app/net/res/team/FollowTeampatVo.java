/*
 * Adds to the patient-team link the full team details, read from the nested teamInfo key.
 */
package com.app.net.res.team;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;

@JsonIgnoreProperties(ignoreUnknown = true)
public class FollowTeampatVo extends FollowTeampat implements Serializable {
    public TeamInfoVo teamInfo;
}
