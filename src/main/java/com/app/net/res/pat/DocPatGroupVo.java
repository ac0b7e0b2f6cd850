/*
 * Pairs one DocPatGroup with a list of FollowDocpatVoResult records, both read from JSON.
 */
package com.app.net.res.pat;

import com.fasterxml.jackson.annotation.JsonIgnoreProperties;

import java.io.Serializable;
import java.util.List;

@JsonIgnoreProperties(ignoreUnknown = true)
public class DocPatGroupVo implements Serializable {

    public DocPatGroup docPatGroup;

    public List<FollowDocpatVoResult> followDocpatVos;
}
