package com.game.sdk.reconstract.model;

import com.game.sdk.reconstract.base.BaseResult;

/** Reply of the ID card binding (status, errortext). */
public class BindIdCardResultEntity extends BaseResult {
    private static final long serialVersionUID = 1L;
}
