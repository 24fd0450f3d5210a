// Stand-in for the host platform: an activity that its holder passed on to another user.
package com.valdador.pwfl.workflow.activity;

import com.valdador.pwfl.i18n.MessageHelper;

import javax.persistence.Entity;
import javax.persistence.EnumType;
import javax.persistence.Enumerated;
import javax.persistence.Id;

@Entity
public class DelegatedActivity {

	public enum TransferType {
		DELEGATION, SUBSTITUTION;

		public String getTanslatedShortName() {
			return MessageHelper.getMessage("transferType." + name());
		}
	}

	@Id
	private Long id;
	private String activityId;
	/** The holder who passed the activity on. */
	private String sourceUserId;
	/** The user who took it. */
	private String userId;
	@Enumerated(EnumType.STRING)
	private TransferType transferType;

	public String getUserId() {
		return userId;
	}

	public TransferType getTransferType() {
		return transferType;
	}
}
