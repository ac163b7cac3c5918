package com.game.sdk.reconstract.model;

import java.util.List;

/** Reply of the activity list. */
public class ActivityListResult {
    public List<ActivityItemEntity> list;
}
