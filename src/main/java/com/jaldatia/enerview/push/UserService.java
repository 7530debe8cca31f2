/*
 * Empty subclass of the EngageLab push SDK's common service; all behaviour is inherited.
 */
package com.jaldatia.enerview.push;

import com.engagelab.privates.common.component.MTCommonService;

public class UserService extends MTCommonService {

}
