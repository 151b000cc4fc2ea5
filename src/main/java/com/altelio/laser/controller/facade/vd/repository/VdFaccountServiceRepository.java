/*
 * Builds a request map from the member code, account type and tenant, posts it to
 * vd.faccount.queryOuterFaccount and binds the reply array; a failed call answers null, not an
 * empty list.
 */
package com.altelio.laser.controller.facade.vd.repository;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.vd.domain.VdFaccountInfo;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The vd service's member accounts.
 */
@Repository
public class VdFaccountServiceRepository extends SupperFacade {

    /** The member's outer accounts of the account type. */
    public List<VdFaccountInfo> queryOuterFaccount(String memberCode, String faccountType, String tenantCode) {
        // A new map for each call, so concurrent calls share no request state.
        Map<String, Object> map = new HashMap<>();
        map.put("memberCode", memberCode);
        map.put("faccountType", faccountType);
        map.put("tenantCode", tenantCode);
        return JSON.parseArray(send("vd.faccount.queryOuterFaccount", map), VdFaccountInfo.class);
    }
}
