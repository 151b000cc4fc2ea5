/*
 * Posts the map as given to pte.ptfchannel.queryPtfchannelReList and binds the reply array element
 * by element; a failed call answers null, not an empty list.
 */
package com.altelio.laser.controller.facade.pte.repository;

import com.alibaba.fastjson.JSON;
import com.altelio.laser.controller.common.send.SupperFacade;
import com.altelio.laser.controller.facade.pte.domain.PtePtfchannelReDomain;

import java.util.List;
import java.util.Map;

import org.springframework.stereotype.Repository;

/**
 * The pte service's pay channels.
 */
@Repository
public class PtePtfchannelServiceRepository extends SupperFacade {

    public List<PtePtfchannelReDomain> queryPtfchannelReList(Map<String, Object> map) {
        return JSON.parseArray(send("pte.ptfchannel.queryPtfchannelReList", map), PtePtfchannelReDomain.class);
    }
}
